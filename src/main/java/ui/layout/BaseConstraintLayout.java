package ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewcompat.LayoutContract;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {

	public static final int DEFAULT_VALUE = 0;

	protected BaseConstraintLayout() {
		// Passes null for both the context and the attribute set, so subclasses get no context
		// from this constructor.
		super(null, null);
	}

}
