package ui.layout;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewcompat.LayoutContract;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {

	public static final int DEFAULT_VALUE = 0;

	protected BaseConstraintLayout(Context context) {
		// Passes the subclass's context, with no attribute set.
		super(context, null);
	}

}
