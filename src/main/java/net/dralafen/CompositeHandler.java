/*
 * One class serves many unrelated callback roles, one per constructor. Most methods cast target to
 * the type their role needs, so a method works only on an instance built with a matching target,
 * and a mismatch throws ClassCastException. cacheFileName builds the names that findCachedFile and
 * writeCacheFile use inside the directory that getNetworkCacheDir prepares. The RecyclerView
 * methods shift, flag or look up item holders, both attached children and the recycler's cached
 * views, when items are added, removed, moved or changed. scrollBy swaps target for a fresh
 * AnimState, and the animation-spec methods forward to a VectorizedFloatSpec held in target.
 */
package net.dralafen;

import accessibility.ViewCommand;

import activityresult.Result;
import activityresult.ResultCallback;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import animation.AnimState;
import animation.AnimStates;
import animation.AnimVector;
import animation.Converters;
import animation.FloatSpec;
import animation.FloatSpecs;
import animation.FloatSpringSpec;
import animation.FloatVector;
import animation.VectorSpec;

import callbacks.ValueObserver;

import com.google.android.material.behavior.SwipeDismissBehavior;

import coroutines.Builders;
import coroutines.Scope;

import density.ScreenDensity;

import emoji.EmojiGlyph;
import emoji.ProcessCallback;

import fling.FlingDefaults;

import foundation.ResumeScrollJob;
import foundation.ScrollThresholds;
import foundation.StartScrollJob;
import foundation.VectorizedFloatSpec;

import fragment.ContainerHost;
import fragment.FragmentRegistry;
import fragment.HostedFragment;
import fragment.LaunchInfo;

import graphics.ColorProducer;
import graphics.ColorValue;

import image.ImageStateHolder;
import image.LoadingState;

import imaging.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import legacy.LegacyHelper;

import material.ContentLocals;
import material.IndicationNode;
import material.RippleConfig;
import material.RippleLocals;

import memory.CacheKey;
import memory.CacheValue;
import memory.StrongCache;
import memory.WeakCache;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuEntry;
import menu.MenuItemModel;
import menu.MenuModel;

import network.NetworkCacheProvider;

import node.EditTextHelper;
import node.LayoutNode;
import node.NodeSet;
import node.NodeUtils;

import physics.FlingModel;

import platform.ModernHelper;

import preconditions.Errors;

import recycler.BoundsCallback;
import recycler.ItemHolder;
import recycler.ItemLayout;
import recycler.ItemLayoutParams;
import recycler.ItemRecycler;
import recycler.UpdateOp;

import runtime.States;

import snapshot.Snapshot;
import snapshot.Snapshots;

import target.DrawableTarget;

import util.HostCallback;
import util.Support;

import widget.ItemListener;
import widget.MenuHoverListener;
import widget.PopupListener;

/**
 * All of these interfaces are implemented at once; which of them work on a given instance depends
 * on what target holds.
 */
public class CompositeHandler implements HostCallback, ProcessCallback, ResultCallback, StrongCache, ColorProducer,
		ViewCommand, BoundsCallback, PopupListener, MenuHoverListener, ItemListener, DrawableTarget, FloatSpecs,
		VectorSpec {

	/**
	 * Every constructor sets this; here only toString reads it, printing the NodeSet in target
	 * when it is 1.
	 */
	public final int kind;
	/**
	 * Not final: scrollBy replaces it with a new AnimState, and the (int, boolean) constructor
	 * leaves it null.
	 */
	public Object target;

	public CompositeHandler(int kind, Object target) {
		this.target = target;
		this.kind = kind;
	}

	/**
	 * Builds the cache file name; names that are too long are replaced by their MD5 hex digest.
	 */
	public static String cacheFileName(String fileName, CacheFormat format, boolean isTemp) {
		String extension = format.extension;
		// Temp names put .temp before the format's extension, giving .temp.json for example, so
		// they never equal the plain names findCachedFile looks for.
		if (isTemp) {
			extension = ".temp".concat(extension);
		}

		String name = fileName.replaceAll("\\W+", "");
		// The limit leaves room for the extension: a plain .json name gets 242 - 5 = 237
		// characters, and a .temp.json name gets 242 - 10 = 232.
		int maxLength = 242 - extension.length();
		if (name.length() > maxLength) {
			MessageDigest messageDigest;
			try {
				messageDigest = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException ignore) {
				// When MD5 is unavailable, the name is cut to the limit instead of hashed.
				name = name.substring(0, maxLength);
				return Support.concat("lottie_cache_", name, extension);
			}

			byte[] digest = messageDigest.digest(name.getBytes());
			StringBuilder builder = new StringBuilder();

			for (int index = 0; index < digest.length; ++index) {
				// Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 digest
				// gives a 32-character name; %x prints a negative byte as its unsigned value, so
				// -1 prints as ff.
				builder.append(String.format("%02x", Byte.valueOf(digest[index])));
			}

			name = builder.toString();
		}

		return Support.concat("lottie_cache_", name, extension);
	}

	@Override
	public AnimVector getEndVelocity(AnimVector start, AnimVector end, AnimVector velocity) {
		return ((VectorizedFloatSpec) target).getEndVelocity(start, end, velocity);
	}

	/**
	 * Only attached nodes are accepted; an unattached one is reported through Errors.fail.
	 */
	public void addToDepthSortedSet(LayoutNode node) {
		if (!node.isAttached()) {
			Errors.fail("DepthSortedSet.add called on an unattached node");
		}

		((NodeSet) target).add(node);
	}

	/**
	 * Forwards one queued adapter update to t on the RecyclerView by command: 1 for added, 2 for
	 * removed, 4 for updated and 8 for moved; 3 and any other value do nothing.
	 */
	public void dispatchUpdate(UpdateOp op) {
		RecyclerView recyclerView = (RecyclerView) target;
		switch (op.command) {
			case 1:
				recyclerView.t.onItemsAdded(op.positionStart, op.itemCount);
				break;
			case 2:
				recyclerView.t.onItemsRemoved(op.positionStart, op.itemCount);
				break;
			case 4:
				recyclerView.t.onItemsUpdated(op.positionStart, op.itemCount);
			// Case 4 falls through to this break, so it makes only the update call.
			case 3:
			default:
				break;
			case 8:
				recyclerView.t.onItemsMoved(op.positionStart, op.itemCount);
		}
	}

	/**
	 * Finds the holder at the position, preferring one whose view is not hidden.
	 */
	public ItemHolder findViewHolder(int position) {
		RecyclerView recyclerView = (RecyclerView) target;
		int childCount = recyclerView.m.getUnfilteredChildCount();
		ItemHolder found = null;

		for (int index = 0; index < childCount; ++index) {
			ItemHolder holder = RecyclerView.I(recyclerView.m.getUnfilteredChildAt(index));
			// A visible match ends the search at once; a hidden match is kept only while the scan
			// goes on.
			if (holder != null && !holder.isRemoved() && holder.position == position) {
				if (recyclerView.m.hiddenViews.contains(holder.itemView)) {
					found = holder;
				} else {
					found = holder;
					break;
				}
			}
		}

		if (found != null) {
			// If the match kept last is hidden, the result is null, so a position held only by a
			// hidden view yields no holder.
			if (recyclerView.m.hiddenViews.contains(found.itemView)) {
				return null;
			} else {
				return found;
			}
		} else {
			return null;
		}
	}

	/**
	 * Looks for a finished, non-temp cache file, trying JSON, then ZIP, then GZIP, and returns the
	 * first that exists or null; each try calls getNetworkCacheDir again.
	 */
	public File findCachedFile(String fileName) {
		File cacheFile = new File(getNetworkCacheDir(), cacheFileName(fileName, CacheFormat.JSON, false));
		if (cacheFile.exists()) {
			return cacheFile;
		} else {
			cacheFile = new File(getNetworkCacheDir(), cacheFileName(fileName, CacheFormat.ZIP, false));
			if (cacheFile.exists()) {
				return cacheFile;
			} else {
				cacheFile = new File(getNetworkCacheDir(), cacheFileName(fileName, CacheFormat.GZIP, false));
				return cacheFile.exists() ? cacheFile : null;
			}
		}
	}

	public void markRangeChanged(int positionStart, int itemCount) {
		RecyclerView recyclerView = (RecyclerView) target;
		int childCount = recyclerView.m.getUnfilteredChildCount();
		// The end is exclusive: start 3 with count 2 marks positions 3 and 4.
		int positionEnd = itemCount + positionStart;

		int position;
		int index;
		for (index = 0; index < childCount; ++index) {
			View child = recyclerView.m.getUnfilteredChildAt(index);
			ItemHolder holder = RecyclerView.I(child);
			// Ignored holders are skipped; matching attached holders get flags 2 and 1024, and
			// their layout params have insetsDirty set.
			if (holder != null && !holder.shouldIgnore()) {
				position = holder.position;
				if (position >= positionStart && position < positionEnd) {
					holder.addFlags(2);
					holder.addFlags(1024);
					((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
				}
			}
		}

		ItemRecycler recycler = recyclerView.j;
		ArrayList cachedViews = recycler.cachedViews;

		// Walks the cached views from the end, so every entry is still visited if
		// recycleCachedViewAt takes the one at index out of the list.
		for (index = cachedViews.size() - 1; index >= 0; --index) {
			ItemHolder holder = (ItemHolder) cachedViews.get(index);
			if (holder != null) {
				position = holder.position;
				if (position >= positionStart && position < positionEnd) {
					holder.addFlags(2);
					recycler.recycleCachedViewAt(index);
				}
			}
		}

		recyclerView.o0 = true;
	}

	public int getChildCount() {
		return ((ContainerHost) target).childHelper.getUnfilteredChildCount();
	}

	/**
	 * Shifts every holder at or after positionStart by itemCount: inserting 3 at 5 moves a holder
	 * at 7 to 10 and leaves one at 4 alone.
	 */
	public void offsetPositionsForInsert(int positionStart, int itemCount) {
		RecyclerView recyclerView = (RecyclerView) target;
		int count = recyclerView.m.getUnfilteredChildCount();

		ItemHolder holder;
		for (int index = 0; index < count; ++index) {
			holder = RecyclerView.I(recyclerView.m.getUnfilteredChildAt(index));
			if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
				holder.offsetPosition(itemCount, false);
				// Only attached holders set structureChanged on k0; cached holders are offset with
				// true as the second argument instead.
				recyclerView.k0.structureChanged = true;
			}
		}

		ArrayList cachedViews = recyclerView.j.cachedViews;
		count = cachedViews.size();

		for (int index = 0; index < count; ++index) {
			holder = (ItemHolder) cachedViews.get(index);
			if (holder != null && holder.position >= positionStart) {
				holder.offsetPosition(itemCount, true);
			}
		}

		// Layout is requested only after both the attached and the cached holders have been
		// shifted.
		recyclerView.requestLayout();
		recyclerView.n0 = true;
	}

	/**
	 * Gives the moved item its new index and shifts each item it passed by one: a move from 2 to 5
	 * sends 2 to 5 and 3, 4, 5 to 2, 3, 4, while a move from 5 to 2 sends 5 to 2 and 2, 3, 4 to 3,
	 * 4, 5.
	 */
	public void offsetPositionsForMove(int from, int to) {
		RecyclerView recyclerView = (RecyclerView) target;
		int count = recyclerView.m.getUnfilteredChildCount();
		byte inBetweenOffset;
		int start;
		int end;
		if (from < to) {
			start = from;
			end = to;
			inBetweenOffset = -1;
		} else {
			start = to;
			end = from;
			inBetweenOffset = 1;
		}

		int index;
		ItemHolder holder;
		for (index = 0; index < count; ++index) {
			holder = RecyclerView.I(recyclerView.m.getUnfilteredChildAt(index));
			if (holder != null) {
				int position = holder.position;
				// Unlike the insert and range methods, this one does not skip ignored holders.
				if (position >= start && position <= end) {
					if (position == from) {
						holder.offsetPosition(to - from, false);
					} else {
						holder.offsetPosition(inBetweenOffset, false);
					}

					recyclerView.k0.structureChanged = true;
				}
			}
		}

		ArrayList cachedViews = recyclerView.j.cachedViews;
		int cachedEnd;
		// Recomputes the same inclusive range for the cached views.
		if (from < to) {
			start = from;
			cachedEnd = to;
			inBetweenOffset = -1;
		} else {
			start = to;
			cachedEnd = from;
			inBetweenOffset = 1;
		}

		count = cachedViews.size();

		for (index = 0; index < count; ++index) {
			holder = (ItemHolder) cachedViews.get(index);
			if (holder != null) {
				int position = holder.position;
				if (position >= start && position <= cachedEnd) {
					if (position == from) {
						holder.offsetPosition(to - from, false);
					} else {
						holder.offsetPosition(inBetweenOffset, false);
					}
				}
			}
		}

		recyclerView.requestLayout();
		recyclerView.n0 = true;
	}

	public File getNetworkCacheDir() {
		// A plain file sitting at the directory's path is deleted first, so mkdirs can make the
		// directory there.
		File cacheDir = new File(((NetworkCacheProvider) target).context.getCacheDir(), "lottie_network_cache");
		if (cacheDir.isFile()) {
			cacheDir.delete();
		}

		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		return cacheDir;
	}

	public boolean removeFromDepthSortedSet(LayoutNode node) {
		if (!node.isAttached()) {
			Errors.fail("DepthSortedSet.remove called on an unattached node");
		}

		return ((NodeSet) this.target).remove(node);
	}

	public void scrollBy(float delta, ScreenDensity density, Scope scope) {
		float threshold = density.toPx(ScrollThresholds.MIN_DISTANCE);
		// Only a delta greater than the minimum distance, converted to pixels for this density,
		// starts or resumes a scroll.
		if (!(delta <= threshold)) {
			Snapshot snapshot = Snapshots.currentSnapshot();
			ValueObserver observer;
			if (snapshot != null) {
				observer = snapshot.getReadObserver();
			} else {
				observer = null;
			}

			// Enters the current snapshot; the finally block restores the previous one with the
			// saved read observer, even when an exception escapes.
			Snapshot previous = Snapshots.makeCurrent(snapshot);

			try {
				float current = ((Number) ((AnimState) target).value.getValue()).floatValue();
				AnimState state = (AnimState) target;
				// A running animation is copied with its value moved back by delta (value 100 and
				// delta 40 give 60), and a resume job is launched; otherwise a new state starts at
				// -delta and a start job runs. Either way, target is replaced before the job is
				// launched with this handler.
				if (state.running) {
					target = AnimStates.copy(state, current - delta, 0.0F, 30);
					Builders.launch(scope, null, null, new ResumeScrollJob(this, null), 3);
				} else {
					target = new AnimState(Converters.FLOAT, Float.valueOf(-delta), null, 60);
					Builders.launch(scope, null, null, new StartScrollJob(this, null), 3);
				}

			} finally {
				Snapshots.restoreCurrent(snapshot, previous, observer);
			}
		}
	}

	/**
	 * Writes the stream under the temp name for the format and returns that temp file; the
	 * caller's stream is closed on every path.
	 */
	public File writeCacheFile(String fileName, InputStream stream, CacheFormat format) throws IOException {
		fileName = cacheFileName(fileName, format, true);
		File file = new File(getNetworkCacheDir(), fileName);

		try {
			FileOutputStream output = new FileOutputStream(file);

			try {
				// Copies in 1024-byte chunks until read returns -1, then flushes; the output is
				// closed before the input stream, even on failure.
				byte[] buffer = new byte[1024];

				while (true) {
					int read = stream.read(buffer);
					if (read == -1) {
						output.flush();
						break;
					}

					output.write(buffer, 0, read);
				}
			} finally {
				output.close();
			}
		} finally {
			stream.close();
		}

		return file;
	}

	@Override
	public boolean isInfinite() {
		// The animation spec here is never infinite.
		return false;
	}

	@Override
	public long getDurationNanos(AnimVector start, AnimVector end, AnimVector velocity) {
		return ((VectorizedFloatSpec) target).getDurationNanos(start, end, velocity);
	}

	@Override
	public long size() {
		// The StrongCache side keeps nothing: size is 0, get always misses, remove reports false,
		// and set forwards to the WeakCache in target.
		return 0L;
	}

	public void clear() {
	}

	@Override
	public CacheValue get(CacheKey key) {
		return null;
	}

	@Override
	public boolean remove(CacheKey key) {
		return false;
	}

	/**
	 * Slides the dismissed view off screen in the swipe direction.
	 */
	@Override
	public boolean perform(View view) {
		SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
		// behavior.r decides whether the view is handled; if not, false comes back and the view is
		// left as it is.
		if (behavior.r(view)) {
			boolean isRtl = false;
			if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
				isRtl = true;
			}

			int direction = behavior.d;
			// The view moves left when d is 0 in a right-to-left layout or 1 in a left-to-right
			// one, and right otherwise: a 300-pixel-wide view is offset by -300 or +300 and made
			// fully transparent.
			boolean toLeft = direction == 0 && isRtl || direction == 1 && !isRtl;

			int offset = view.getWidth();
			byte sign;
			if (toLeft) {
				sign = -1;
			} else {
				sign = 1;
			}

			offset *= sign;
			view.offsetLeftAndRight(offset);
			view.setAlpha(0.0F);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 16L is the unspecified color value.
	 */
	@Override
	public long produceColor() {
		IndicationNode node = (IndicationNode) target;
		long color = node.colorProducer.produceColor();
		// Falls back in order: the node's own producer, then the ripple config's color, then the
		// current content color. A producer result of 16 with no config gives the content color,
		// and a config color of 16 also falls through to it.
		long result = 16L;
		if (color != 16L) {
			result = color;
		} else {
			RippleConfig config = (RippleConfig) NodeUtils.currentValueOf(node, RippleLocals.CONFIG);
			if (config != null) {
				color = config.color;
				result = color;
				if (color != 16L) {
					return result;
				}
			}

			result = ((ColorValue) NodeUtils.currentValueOf(node, ContentLocals.CONTENT_COLOR)).value;
		}

		return result;
	}

	public FloatSpec get(int index) {
		// Returns the spring spec for one vector component from the array built by the
		// (AnimVector, float) constructor; an index past the array's end throws.
		return ((FloatSpringSpec[]) target)[index];
	}

	public Object getResult() {
		return this;
	}

	@Override
	public void onStart(Drawable drawable) {
		ImageStateHolder holder = (ImageStateHolder) target;
		// A null drawable gives a loading state with no image; any other drawable is first
		// converted through the holder.
		holder.updateState(new LoadingState(drawable != null ? holder.toImage(drawable) : null));
	}

	@Override
	public void onResult(Object result) {
		Result activityResult = (Result) result;
		FragmentRegistry registry = (FragmentRegistry) target;
		// pollFirst removes the record at the front, so each result uses up one launch record.
		LaunchInfo info = registry.launchedIntentSenders.pollFirst();
		if (info == null) {
			StringBuilder message = new StringBuilder();
			message.append("No IntentSenders were started for ");
			message.append(this);
			Log.w("FragmentManager", message.toString());
		} else {
			String who = info.who;
			HostedFragment fragment = registry.fragmentStore.findFragmentByWho(who);
			// If the record's fragment can't be found, the only effect is a warning; the record
			// has already been used up.
			if (fragment == null) {
				StringBuilder message = new StringBuilder();
				message.append("Intent Sender result delivered for unknown Fragment ");
				message.append(who);
				Log.w("FragmentManager", message.toString());
			} else {
				fragment.onActivityResult(info.requestCode, activityResult.resultCode, activityResult.data);
			}
		}
	}

	@Override
	public void trimMemory(int level) {
	}

	@Override
	public int getParentEnd() {
		ItemLayout layout = (ItemLayout) target;
		// The parent's end is the layout height minus bottom padding, so 800 - 16 gives 784.
		return layout.height - layout.getPaddingBottom();
	}

	@Override
	public AnimVector getValueFromNanos(long playTimeNanos, AnimVector start, AnimVector end, AnimVector velocity) {
		return ((VectorizedFloatSpec) target).getValueFromNanos(playTimeNanos, start, end, velocity);
	}

	@Override
	public void set(CacheKey key, Image image, Map extras, long size) {
		((WeakCache) target).set(key, image, extras, size);
	}

	@Override
	public int getChildStart(View view) {
		ViewGroup.MarginLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
		int top = view.getTop();
		Rect insets = ((ItemLayoutParams) view.getLayoutParams()).decorInsets;
		// The child's start counts the top decor inset and the top margin as part of the child:
		// top 100, inset 8 and margin 4 give 88.
		return top - insets.top - params.topMargin;
	}

	@Override
	public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
		CascadingPopup popup = (CascadingPopup) target;
		Handler handler = popup.handler;
		// Clears all pending hover callbacks, not just those for this menu, before scheduling a
		// new one.
		handler.removeCallbacksAndMessages(null);
		ArrayList menus = popup.showingMenus;
		int size = menus.size();

		int index = -1;
		for (int current = 0; current < size; ++current) {
			if (menu == ((MenuEntry) menus.get(current)).menu) {
				index = current;
				break;
			}
		}

		// Only a menu found among the showing menus schedules work; the runnable gets the next
		// entry, or null when this menu is the last one.
		if (index != -1) {
			++index;
			MenuEntry next;
			if (index < menus.size()) {
				next = (MenuEntry) menus.get(index);
			} else {
				next = null;
			}
			HoverRunnable runnable = new HoverRunnable(this, next, item, menu);
			long now = SystemClock.uptimeMillis();
			// Posted 200 ms ahead with the menu as token, so that onItemHoverExit can cancel it by
			// that menu.
			handler.postAtTime(runnable, menu, now + 200L);
		}
	}

	@Override
	public void onItemHoverExit(MenuModel menu, MenuItem item) {
		((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
	}

	@Override
	public View getChildAt(int index) {
		return ((ItemLayout) target).getChildAt(index);
	}

	@Override
	public boolean handleEmoji(CharSequence text, int start, int end, EmojiGlyph glyph) {
		// When the span matches the text in target, the two low flag bits are kept, the 4 bit is
		// set (flags 9 become 5) and false is returned; any other span returns true.
		if (TextUtils.equals(text.subSequence(start, end), (String) target)) {
			glyph.flags = glyph.flags & 3 | 4;
			return false;
		} else {
			return true;
		}
	}

	public String toString() {
		switch (kind) {
			case 1:
				return ((NodeSet) this.target).toString();
			default:
				return super.toString();
		}
	}

	@Override
	public int getParentStart() {
		// The parent's start is just the top padding.
		return ((ItemLayout) target).getPaddingTop();
	}

	@Override
	public AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector start, AnimVector end, AnimVector velocity) {
		return ((VectorizedFloatSpec) target).getVelocityFromNanos(playTimeNanos, start, end, velocity);
	}

	@Override
	public void onStateChanged(int state) {
	}

	@Override
	public int getChildEnd(View view) {
		ViewGroup.MarginLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
		int bottom = view.getBottom();
		Rect insets = ((ItemLayoutParams) view.getLayoutParams()).decorInsets;
		// Mirrors getChildStart at the bottom: bottom 200, inset 8 and margin 4 give 212.
		return bottom + insets.bottom + params.bottomMargin;
	}

	@Override
	public void trimToSize(long size) {
	}

	@Override
	public void onProgressChanged(int position, float progress) {
	}

	/**
	 * Sets only kind and leaves target null.
	 */
	public CompositeHandler(int kind, boolean flag) {
		this.kind = kind;
	}

	public CompositeHandler(int kind) {
		this.kind = kind;

		// Any kind not listed, 1 included, gets a NodeSet ordered by depth; kind 10 picks
		// ModernHelper on API 28 (P) and up and LegacyHelper below that.
		switch (kind) {
			case 2 -> this.target = States.mutableStateOf(Boolean.FALSE);
			case 10 -> {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					this.target = new ModernHelper(10);
				} else {
					this.target = new LegacyHelper();
				}
			}
			case 3 -> {
				this.target = new AnimState(Converters.FLOAT, 0.0F, new FloatVector(0.0F), Long.MIN_VALUE, Long.MIN_VALUE, false);
			}
			case 12 -> this.target = new HashSet();
			default -> {
				this.target = new NodeSet(NodeUtils.DEPTH_COMPARATOR);
			}
		}

	}

	public CompositeHandler(EditText editText) {
		this.kind = 5;
		this.target = new EditTextHelper(editText);
	}

	public CompositeHandler(ScreenDensity density) {
		this.kind = 26;
		FlingModel model = new FlingModel(0);
		model.friction = FlingDefaults.FRICTION;
		float densityValue = density.getDensity();
		// At density 2.0 the coefficient is 2.0 × 386.0878 × 160 × 0.84, about 103780.
		model.physicalCoefficient = densityValue * 386.0878F * DisplayMetrics.DENSITY_DEFAULT * 0.84F;
		this.target = model;
	}

	public CompositeHandler(float value, AnimVector vector) {
		this.kind = 29;
		FloatSpecs specs;
		// With a vector, the kind-28 constructor builds one spring spec per component, and this
		// class serves them as FloatSpecs through get; without a vector, UniformSpecs is built
		// from value alone. Either one is wrapped in the VectorizedFloatSpec that the duration,
		// value and velocity methods forward to.
		if (vector != null) {
			specs = new CompositeHandler(vector, value);
		} else {
			specs = new UniformSpecs(value);
		}

		this.target = new VectorizedFloatSpec(specs);
	}

	public CompositeHandler(AnimVector vector, float value) {
		this.kind = 28;
		int size = vector.size();
		FloatSpringSpec[] specs = new FloatSpringSpec[size];

		// Builds one FloatSpringSpec per component of vector, each from value and that component,
		// so a vector of size 3 gives a 3-element array.
		for (int index = 0; index < size; ++index) {
			specs[index] = new FloatSpringSpec(value, vector.get(index));
		}

		this.target = specs;
	}
}
