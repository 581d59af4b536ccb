/*
 * Holds one delegate in [value] and serves many unrelated callback interfaces by casting that
 * delegate to whatever type the method expects. Each constructor fixes [kind] and builds or stores
 * the matching delegate. A method used on an instance whose value has a different type fails with
 * a ClassCastException. The largest part writes protocol-buffers wire data into a ByteBuffer: tags
 * and varints go through writeRawByte, which advances the shared buffer position. Strings and byte
 * arrays are length-prefixed, and the companion object supplies the size and UTF-8 helpers. Other
 * methods keep per-pointer state across calls, dispatch window insets, apply canvas transforms,
 * handle menu callbacks and deliver fragment results.
 */
package app.wire

import drawing.DrawTarget

import fragments.FragmentRegistry

import recycler.BoundsCallback
import recycler.ItemLayoutParams
import recycler.ListLayoutManager

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.clearcut.c_2
import com.google.android.gms.internal.clearcut.p0_2

import java.nio.Buffer
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ReadOnlyBufferException
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import scrolling.ScrollHandle

import activityresult.ActivityResultData
import activityresult.ResultListener
import animation.AnimationSource
import animation.AnimationStates
import animation.ArcSegment
import animation.DecaySpec
import animation.FloatSpec
import caching.CacheKey
import caching.EntryCache
import collection.LongSparseMap
import connection.ConnectionPoolState
import coordinator.CoordinatorParams
import core.Capability
import coroutines.CoroutineMarker
import elements.Element
import functions.UnaryCallback
import graphics.Checks
import host.IndexReceiver
import http.HttpDefaults
import http.NamedThreadFactory
import input.PointerChange
import input.PointerState
import input.RawPointerData
import loading.LoadRequest
import menu.MenuCallback
import menu.MenuModel
import platform.ScreenPositionMapper
import pointer.PointerEventBatch
import snapping.AnimateContinuation
import snapping.AnimationOutcome
import snapping.SnapAnimations
import snapping.SnapApproach
import state.States
import support.KindedValue
import support.ToolbarItemClickListener
import tasks.PoolCleanupTask
import tasks.TaskScheduler
import text.Strings
import vectors.ElementVector
import viewcompat.ContentInfoCompatImpl
import viewcompat.InsetsControllerApi26
import viewcompat.InsetsControllerApi30
import viewcompat.InsetsControllerApi35
import viewcompat.InsetsControllerBase
import viewcompat.InsetsListener
import viewcompat.KeyboardController
import viewcompat.WindowInsetsState

// [kind] selects which of the implemented roles this instance serves; [value] holds the matching delegate.
class VariantHolder(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
) :
    ResultListener,
    Capability,
    BoundsCallback,
    InsetsListener,
    MenuCallback,
    AnimationSource,
    SnapApproach,
    ContentInfoCompatImpl {

    /**
     * Builds the output buffer for the write methods. Writes start at offset 0, and the limit is
     * [length], so writing past length bytes of [bytes] fails even if the array is longer. The
     * byte order is set to little-endian.
     */
    constructor(length: Int, bytes: ByteArray) : this(12, null) {
        val buffer = ByteBuffer.wrap(bytes, 0, length)
        value = buffer
        buffer.order(ByteOrder.LITTLE_ENDIAN)
    }

    constructor(context: Context) : this(24, null) {
        // Looks up the connectivity system service and stores it as a ConnectivityManager; the
        // cast fails if the service is not one.
        value = context.getSystemService("connectivity") as ConnectivityManager
    }

    constructor(resources: Resources?, theme: Resources.Theme?, typedArray: TypedArray?) : this(18, typedArray)

    /**
     * Builds one array of ArcSegment per interval between consecutive time points, so points needs
     * at least timePoints.size rows. An empty timePoints gives arcCount -1, which arrayOfNulls
     * rejects.
     */
    constructor(modes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) : this(22, null) {
        val arcCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(arcCount)
        // lastStart remembers the last explicit or alternated orientation (1 or 2) for mode 3 to
        // flip. mode starts at 1 and keeps its previous value for any modes entry not matched
        // below.
        var lastStart = 1
        var mode = 1
        var index = 0
        while (index < arcCount) {
            // Maps the requested mode to a segment mode. Trace modes [3, 3, 1]: the first 3 flips
            // lastStart from 1 to 2, the second flips it back to 1, and then 1 sets it to 1,
            // giving segment modes 2, 1, 1.
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastStart = 1
                    mode = lastStart
                }
                2 -> {
                    lastStart = 2
                    mode = lastStart
                }
                3 -> {
                    // Alternates the start orientation of the previous arc.
                    lastStart = if (lastStart != 1) 1 else 2
                    mode = lastStart
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val startPoints = points[index]
            val next = index + 1
            val endPoints = points[next]
            val startTime = timePoints[index]
            val endTime = timePoints[next]
            val half = startPoints.size / 2
            // One segment per (x, y) pair, rounded up: four floats give two segments, each reading
            // x at 2*segment and y right after it.
            val segmentCount = startPoints.size % 2 + half
            val segments = arrayOfNulls<ArcSegment>(segmentCount)
            for (segment in 0 until segmentCount) {
                val x = segment * 2
                val y = x + 1
                // Each segment joins the same coordinate pair at the start and end time points of
                // this interval.
                segments[segment] = ArcSegment(
                    mode,
                    startTime,
                    endTime,
                    startPoints[x],
                    startPoints[y],
                    endPoints[x],
                    endPoints[y]
                )
            }
            arcs[index] = segments
            index = next
        }
        value = arcs
    }

    constructor(kind: Int) : this(kind, null) {
        // Kind 19 leaves value null. Any kind not listed here gets an ElementVector with 16 empty
        // slots.
        when (kind) {
            3 -> {
                val pool = ConnectionPoolState()
                // The connection pool keeps idle connections for five minutes, expressed in
                // nanoseconds.
                pool.keepAliveNanos = TimeUnit.MINUTES.toNanos(5L)
                pool.taskQueue = TaskScheduler.INSTANCE.newQueue()
                // The cleanup task is named from HttpDefaults.clientName followed by "
                // ConnectionPool".
                val name = Strings.build(StringBuilder(), HttpDefaults.clientName, " ConnectionPool")
                pool.cleanupTask = PoolCleanupTask(pool, name)
                pool.connections = ConcurrentLinkedQueue()
                value = pool
            }
            4 -> value = States.mutableStateOf(false)
            7 -> value = LinkedHashSet<Any?>()
            19 -> {}
            25 -> value = LongSparseMap(null)
            else -> {
                val entries = arrayOfNulls<Element>(16)
                value = ElementVector(entries)
            }
        }
    }

    constructor(window: Window, view: View) : this(29, null) {
        val keyboardController = KeyboardController(view)
        val sdk = Build.VERSION.SDK_INT
        // Picks the insets controller for the running SDK level, checking from newest to oldest so
        // the first match wins. Below O, the base controller is used.
        value = if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsControllerApi35(window, keyboardController)
        } else if (sdk >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(window, keyboardController)
        } else if (sdk >= Build.VERSION_CODES.O) {
            InsetsControllerApi26(window, keyboardController)
        } else {
            InsetsControllerBase(window, keyboardController)
        }
    }

    constructor(threadFactory: NamedThreadFactory) : this(5, null) {
        // The pool has no core threads and no upper bound. The SynchronousQueue hands each task
        // straight to a thread, so a new thread starts whenever none is idle. Idle threads end
        // after 60 seconds.
        value = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    constructor(info: ContentInfo) : this(28, info)

    @Throws(p0_2::class)
    fun writeRawVarint32(varint: Int) {
        var remaining = varint
        while ((remaining and 0x7f.inv()) != 0) {
            writeRawByte(remaining and 0x7f or 0x80)
            remaining = remaining ushr 7
        }
        writeRawByte(remaining)
    }

    @Throws(p0_2::class)
    fun writeTag(fieldNumber: Int, wireType: Int) {
        // The tag packs the field number above the three wire-type bits. For field 1 and wire type
        // 2 it is (1 shl 3) or 2 = 10, a single byte 0x0A.
        writeRawVarint32(fieldNumber shl 3 or wireType)
    }

    @Throws(p0_2::class)
    fun writeRawVarint64(varint: Long) {
        var remaining = varint
        while ((0x7fL.inv() and remaining) != 0L) {
            writeRawByte(remaining.toInt() and 0x7f or 0x80)
            remaining = remaining ushr 7
        }
        writeRawByte(remaining.toInt())
    }

    /**
     * The four ContentInfo accessors read the platform object stored by the ContentInfo
     * constructor.
     */
    override fun getContentInfo(): ContentInfo = value as ContentInfo
    override fun getClip2(): ClipData? = (value as ContentInfo).clip
    override fun getSource2(): Int = (value as ContentInfo).source
    override fun getFlags2(): Int = (value as ContentInfo).flags

    /**
     * For kind 16, the click is offered to each provider's fragmentManager in turn. It returns
     * true at the first one whose onOptionsItemSelected returns true, and false when none does or
     * when there is no H listener. Other kinds cast value to Toolbar and return false.
     */
    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        when (kind) {
            16 -> {
                val listener = (value as ActionMenuView).H
                if (listener != null) {
                    val toolbar = (listener as ToolbarItemClickListener).toolbar
                    val iterator = toolbar.O.providers.iterator()
                    do {
                        if (!iterator.hasNext()) {
                            return false
                        }
                    } while (!iterator.next().fragmentManager.onOptionsItemSelected())
                    return true
                }
                return false
            }
            else -> {
                value as Toolbar
                return false
            }
        }
    }

    /**
     * Kind 16 forwards to C when it is set. Other kinds ask every provider to prepare its options
     * menu, unless the toolbar's presenter reports the overflow as showing.
     */
    override fun onMenuModeChange(menu: MenuModel?) {
        when (kind) {
            16 -> {
                (value as ActionMenuView).C?.onMenuModeChange(menu)
            }
            else -> {
                val toolbar = value as Toolbar
                val presenter = toolbar.i.B
                if (presenter == null || !presenter.isOverflowShowing()) {
                    for (provider in toolbar.O.providers) {
                        provider.fragmentManager.onPrepareOptionsMenu()
                    }
                }
            }
        }
    }

    override fun toString(): String {
        // Only kind 28 prints the wrapped ContentInfo; every other kind uses the default Object
        // text.
        return if (kind == 28) {
            "ContentInfoCompat{${value as ContentInfo}}"
        } else {
            super.toString()
        }
    }

    override fun get(index: Int): FloatSpec? {
        return value as FloatSpec?
    }

    /**
     * Does nothing and returns the insets unchanged when they equal the insets already stored in
     * v. Otherwise it stores them and records in w whether the top system inset is positive. The
     * layout stays drawable when that flag or a background is present.
     */
    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsState): WindowInsetsState {
        val coordinatorLayout = value as CoordinatorLayout
        var applied = insets
        if (!Objects.equals(coordinatorLayout.v, insets)) {
            coordinatorLayout.v = insets
            val drawStatusBarBackground = insets.systemWindowInsetTop() > 0
            coordinatorLayout.w = drawStatusBarBackground
            coordinatorLayout.setWillNotDraw(if (drawStatusBarBackground || coordinatorLayout.background != null) false else true)
            // Offers unconsumed insets to each child that fits system windows and has a behavior,
            // in child order, feeding each behavior the result of the previous one.
            if (!insets.impl.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                for (index in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(index)
                    val behavior = (child.layoutParams as CoordinatorParams).attachedBehavior
                    // A child's behavior takes the insets first; once they are consumed, the rest
                    // get none.
                    if (child.fitsSystemWindows && behavior != null) {
                        applied = behavior.onApplyWindowInsets(coordinatorLayout, child, applied)
                        if (applied.impl.isConsumed()) break
                    }
                }
            }
            // A layout is requested whenever new insets were stored, even if a behavior consumed
            // them.
            coordinatorLayout.requestLayout()
        }
        return applied
    }

    override fun animateValue(
        scope: ScrollHandle?,
        offset: Float,
        velocity: Float,
        onStep: UnaryCallback?,
        continuation: AnimateContinuation?,
    ): Any? {
        // Runs a decay animation that starts at value 0 with the given velocity, using the
        // DecaySpec stored in value. Because a suspended call returns the coroutine marker, that
        // marker is passed back untouched; any other result is an AnimationOutcome.
        val result = SnapAnimations.animateDecay(
            scope,
            offset,
            AnimationStates.create(0.0f, velocity, 28),
            value as DecaySpec,
            onStep,
            continuation
        )
        if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationOutcome
    }

    override fun onResult(result: Any?) {
        val activityResult = result as ActivityResultData?
        val manager = value as FragmentRegistry
        // Results are matched to launches in first-in, first-out order: each call removes the
        // oldest launch record. With none pending, it only logs a warning.
        val record = manager.launchedFragments.pollFirst()
        if (record == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who = record.who
        // The record names its fragment by who. If the store no longer has that fragment, the
        // result is dropped with a warning.
        val fragment = manager.fragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        // Passes the request code saved at launch together with the result's code and data. A null
        // result fails here on the non-null assertion.
        fragment.onActivityResult(record.requestCode, activityResult!!.resultCode, activityResult.data)
    }

    override fun getParentEnd(): Int {
        val layoutManager = value as ListLayoutManager
        // The usable end edge is the layout width minus the right padding.
        return layoutManager.layoutWidth - layoutManager.rightPadding()
    }

    fun lookupCachedEntry(): KindedValue? {
        val request = value as LoadRequest
        val cache = request.cache as EntryCache
        // prepare and lookup run under the cache's lock so no other thread using that lock can
        // change the cache between them. A hit is wrapped as KindedValue kind 1; a miss returns
        // null.
        val entry = synchronized(cache) {
            request.prepare(true)
            cache.lookup((request.key as CacheKey).value)
        }
        if (entry != null) {
            return KindedValue(1, entry)
        }
        return null
    }

    /**
     * Shrinks the draw area by the given edges and moves the origin to the new top-left corner.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawTarget = value as DrawTarget
        val canvas = drawTarget.canvas()
        // size packs the width's float bits into the high 32 bits and the height's into the low
        // 32. Example: 100 x 50 inset by 10, 5, 10, 5 becomes 80 x 40, with the canvas moved by
        // (10, 5).
        val width = Float.fromBits((drawTarget.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((drawTarget.size() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val newSize = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // Insets larger than the area make a dimension negative; this check runs before the new
        // size is stored.
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f && Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0.0f)) {
            Checks.fail("Width and height must be greater than or equal to zero")
        }
        drawTarget.setSize(newSize)
        canvas.translate(left, top)
    }

    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        // The child's start includes its item decoration inset and its left margin, not just the
        // view's own left edge.
        return view.left - layoutParams.decorInsets.left - layoutParams.leftMargin
    }

    /**
     * Turns one raw input event into per-pointer changes. Each change pairs the current pointer
     * data with what was stored for that id by the previous call, so calls must come in event
     * order on the same instance.
     */
    fun produce(event: c_2, positionMapper: ScreenPositionMapper): PointerEventBatch {
        val previousData = value as LongSparseMap
        val pointers = event.j as List<*>
        val changes = LongSparseMap(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val data = pointers[index] as RawPointerData
            val id = data.id
            // Stored state holds a screen position. It is mapped to local coordinates only when
            // read, through positionMapper.
            val previous = previousData.get(id) as PointerState?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored state is new: its previous time and position equal its
            // current ones, and it counts as previously up.
            if (previous == null) {
                previousTime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousTime = previous.uptime
                previousDown = previous.down
                previousPosition = positionMapper.screenToLocal(previous.screenPosition)
            }
            changes.put(
                id,
                PointerChange(
                    id,
                    data.uptime,
                    data.position,
                    data.down,
                    data.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    data.type,
                    data.historical,
                    data.scrollDelta,
                    data.originalPosition
                )
            )
            // The state update comes after the change is built, so the change sees the old state.
            // Pointers still down are stored for the next event; lifted pointers are forgotten.
            val down = data.down
            if (down) {
                previousData.put(id, PointerState(data.uptime, data.screenPosition, down))
            } else {
                previousData.remove(id)
            }
        }
        return PointerEventBatch(changes, event)
    }

    fun removeViewAt(index: Int) {
        // The child, if present, is passed to RecyclerView.I and has its animation cleared before
        // the RecyclerView removes it. A null child skips straight to removal.
        val recyclerView: ViewGroup = value as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            RecyclerView.I(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * The pivot is packed like a size: x float bits high, y float bits low. Translating to the
     * pivot, scaling, then translating back keeps the pivot point in place. For example, scaling
     * by 2 about (10, 10) leaves (10, 10) where it was.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (value as DrawTarget).canvas()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(pivotYBits))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    override fun getChildAt(index: Int): View? {
        // Child lookup is delegated to the list layout manager stored in value.
        return (value as ListLayoutManager).childAt(index)
    }

    fun dispatchIndex(index: Int) {
        (value as IndexReceiver).receiveIndex(index)
    }

    fun translate(left: Float, top: Float) {
        (value as DrawTarget).canvas().translate(left, top)
    }

    override fun getParentStart(): Int {
        // The usable start edge is the layout manager's left padding.
        return (value as ListLayoutManager).leftPadding()
    }

    /**
     * Writes a string field with wire type 2: tag, then the varint byte length, then the UTF-8
     * bytes.
     */
    fun writeString(fieldNumber: Int, string: String) {
        val buffer = value as ByteBuffer
        writeTag(fieldNumber, 2)
        try {
            val lengthSize = computeInt32SizeNoTag(string.length)
            // UTF-8 uses at most three bytes per UTF-16 char, so the byte length is at most 3 *
            // length. If the varint sizes for length and 3 * length match, the prefix size is
            // fixed before encoding. Example: 10 chars gives size 1 for both 10 and 30, so one
            // byte is reserved. For 50 chars the sizes are 1 and 2, so the exact length is
            // computed first.
            if (lengthSize == computeInt32SizeNoTag(string.length * 3)) {
                // The length prefix size is known up front: reserve it, encode, then fill it in.
                val position = buffer.position()
                // Checks room for the reserved prefix before skipping over it.
                if (buffer.remaining() < lengthSize) {
                    throw p0_2(position + lengthSize, buffer.limit())
                }
                (buffer as Buffer).position(position + lengthSize)
                encodeUtf8(string, buffer)
                val endPosition = buffer.position()
                (buffer as Buffer).position(position)
                writeRawVarint32(endPosition - position - lengthSize)
                (buffer as Buffer).position(endPosition)
                return
            }
            // Slow path: measures the exact UTF-8 length first, then encodes after the prefix.
            writeRawVarint32(utf8Length(string))
            encodeUtf8(string, buffer)
        } catch (e: BufferOverflowException) {
            // An encoder overflow is rethrown as p0_2 carrying the buffer's position and limit,
            // with the original exception as its cause.
            val exception = p0_2(buffer.position(), buffer.limit())
            exception.initCause(e)
            throw exception
        }
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        // The child's end includes its right decoration inset and right margin.
        return view.right + layoutParams.decorInsets.right + layoutParams.rightMargin
    }

    @Throws(p0_2::class)
    fun writeByteArray(fieldNumber: Int, bytes: ByteArray) {
        // The tag and length prefix are written before the room check. If the payload does not
        // fit, p0_2 is thrown after those prefix bytes have already been written.
        writeTag(fieldNumber, 2)
        writeRawVarint32(bytes.size)
        val length = bytes.size
        val buffer = value as ByteBuffer
        if (buffer.remaining() < length) {
            throw p0_2(buffer.position(), buffer.limit())
        }
        buffer.put(bytes, 0, length)
    }

    @Throws(p0_2::class)
    fun writeRawByte(byteValue: Int) {
        // Keeps only the low 8 bits of the argument. A full buffer raises p0_2 instead of the
        // buffer's own overflow exception.
        val b = byteValue.toByte()
        val buffer = value as ByteBuffer
        if (!buffer.hasRemaining()) {
            throw p0_2(buffer.position(), buffer.limit())
        }
        buffer.put(b)
    }

    companion object {
        @JvmStatic
        fun computeStringSize(fieldNumber: Int, string: String): Int {
            // Total field size is tag, then the varint of the byte length, then the bytes. "hi" in
            // field 1 gives 1 + 1 + 2 = 4.
            val tagSize = computeTagSize(fieldNumber)
            val length = utf8Length(string)
            return computeInt32SizeNoTag(length) + length + tagSize
        }

        @JvmStatic
        fun encodeUtf8(sequence: CharSequence, buffer: ByteBuffer) {
            // Writes the UTF-8 bytes of [sequence] at the buffer's position and advances it.
            // Unpaired surrogates raise IllegalArgumentException; running out of room raises
            // BufferOverflowException.
            if (buffer.isReadOnly) {
                throw ReadOnlyBufferException()
            }
            var index = 0
            // With a backing array, bytes are written directly into it. Array index = arrayOffset
            // + buffer position, and the limit is that start plus remaining().
            if (buffer.hasArray()) {
                try {
                    val bytes = buffer.array()
                    val offset = buffer.arrayOffset() + buffer.position()
                    val remaining = buffer.remaining()
                    val length = sequence.length
                    val limit = remaining + offset
                    // Fast path: copies ASCII chars one byte each until the first non-ASCII char
                    // or the end of space.
                    while (index < length) {
                        val target = index + offset
                        if (target >= limit) {
                            break
                        }
                        val charAt = sequence[index]
                        if (charAt >= '\u0080') {
                            break
                        }
                        bytes[target] = charAt.code.toByte()
                        index++
                    }
                    var position: Int
                    if (index == length) {
                        position = offset + length
                    } else {
                        position = offset + index
                        while (index < length) {
                            val charAt = sequence[index]
                            // From here, each char takes one, two, three or four bytes, chosen by
                            // its code and the space left.
                            if (charAt < '\u0080' && position < limit) {
                                bytes[position] = charAt.code.toByte()
                                position++
                            } else if (charAt < '\u0800' && position <= limit - 2) {
                                val next = position + 1
                                // toByte keeps the low 8 bits, so or 0x3c0 yields a 0xC0 lead
                                // byte. For example, U+00E9 encodes as 0xC3 0xA9.
                                bytes[position] = (charAt.code ushr 6 or 0x3c0).toByte()
                                position += 2
                                bytes[next] = (charAt.code and 0x3f or 0x80).toByte()
                            } else {
                                // Surrogates, and any char with fewer than three bytes left, land
                                // here. Lacking four bytes of room, it throws, and the throw is
                                // turned into BufferOverflowException below. A high surrogate
                                // followed by its low surrogate is written as four bytes, and both
                                // chars are consumed.
                                if (charAt >= '\ud800' && '\udfff' >= charAt || position > limit - 3) {
                                    if (position > limit - 4) {
                                        throw ArrayIndexOutOfBoundsException(
                                            "Failed writing " + charAt + " at index " + position
                                        )
                                    }
                                    val nextIndex = index + 1
                                    if (nextIndex != sequence.length) {
                                        val low = sequence[nextIndex]
                                        if (Character.isSurrogatePair(charAt, low)) {
                                            val codePoint = Character.toCodePoint(charAt, low)
                                            bytes[position] = (codePoint ushr 18 or 0xf0).toByte()
                                            bytes[position + 1] = (codePoint ushr 12 and 0x3f or 0x80).toByte()
                                            val last = position + 3
                                            bytes[position + 2] = (codePoint ushr 6 and 0x3f or 0x80).toByte()
                                            position += 4
                                            bytes[last] = (codePoint and 0x3f or 0x80).toByte()
                                            index = nextIndex + 1
                                            continue
                                        }
                                        index = nextIndex
                                    }
                                    index--
                                    throw IllegalArgumentException("Unpaired surrogate at index $index")
                                }
                                // A char from U+0800 upward that is not a surrogate takes three
                                // bytes; or 0x1e0 gives an 0xE0-based lead byte after toByte.
                                bytes[position] = (charAt.code ushr 12 or 0x1e0).toByte()
                                val last = position + 2
                                bytes[position + 1] = (charAt.code ushr 6 and 0x3f or 0x80).toByte()
                                position += 3
                                bytes[last] = (charAt.code and 0x3f or 0x80).toByte()
                            }
                            index++
                        }
                    }
                    (buffer as Buffer).position(position - buffer.arrayOffset())
                    return
                } catch (e: ArrayIndexOutOfBoundsException) {
                    val overflow = BufferOverflowException()
                    overflow.initCause(e)
                    throw overflow
                }
            }
            // Without a backing array, each byte goes through put, which itself throws
            // BufferOverflowException when the buffer is full.
            val length = sequence.length
            while (index < length) {
                var charAt = sequence[index].code
                if (charAt >= 128) {
                    if (charAt >= 2048) {
                        if (charAt >= Character.MIN_SURROGATE.code && Character.MAX_SURROGATE.code >= charAt) {
                            val nextIndex = index + 1
                            if (nextIndex != sequence.length) {
                                val low = sequence[nextIndex]
                                if (Character.isSurrogatePair(charAt.toChar(), low)) {
                                    val codePoint = Character.toCodePoint(charAt.toChar(), low)
                                    buffer.put((codePoint ushr 18 or 0xf0).toByte())
                                    buffer.put((codePoint ushr 12 and 0x3f or 0x80).toByte())
                                    buffer.put((codePoint ushr 6 and 0x3f or 0x80).toByte())
                                    buffer.put((codePoint and 0x3f or 0x80).toByte())
                                    index = nextIndex + 1
                                    continue
                                }
                                index = nextIndex
                            }
                            index--
                            throw IllegalArgumentException("Unpaired surrogate at index $index")
                        }
                        buffer.put((charAt ushr 12 or 0x1e0).toByte())
                        buffer.put((charAt ushr 6 and 0x3f or 0x80).toByte())
                        buffer.put((charAt and 0x3f or 0x80).toByte())
                        index++
                        continue
                    }
                    // Writes the two-byte lead here, then turns charAt into the continuation byte,
                    // which the shared put below writes.
                    buffer.put((charAt ushr 6 or 0x3c0).toByte())
                    charAt = charAt and 0x3f or 0x80
                }
                buffer.put(charAt.toByte())
                index++
            }
        }

        @JvmStatic
        fun computeRawVarint64Size(value: Long): Int {
            if ((0x7fL.inv() and value) == 0L) {
                return 1
            }
            if ((0x3fffL.inv() and value) == 0L) {
                return 2
            }
            if ((0x1fffffL.inv() and value) == 0L) {
                return 3
            }
            if ((0xfffffffL.inv() and value) == 0L) {
                return 4
            }
            if ((0x7ffffffffL.inv() and value) == 0L) {
                return 5
            }
            if ((0x3ffffffffffL.inv() and value) == 0L) {
                return 6
            }
            if ((0x1ffffffffffffL.inv() and value) == 0L) {
                return 7
            }
            if ((0xffffffffffffffL.inv() and value) == 0L) {
                return 8
            }
            if ((value and Long.MIN_VALUE) == 0L) {
                return 9
            }
            return 10
        }

        @JvmStatic
        fun computeTagSize(fieldNumber: Int): Int {
            // The wire-type bits are zero here, and they never change the varint size, so the tag
            // size depends only on the field number.
            return computeInt32SizeNoTag(fieldNumber shl 3)
        }

        @JvmStatic
        fun computeInt32SizeNoTag(value: Int): Int {
            // Same thresholds as the 64-bit version for 7, 14, 21 and 28 bits. A negative int
            // falls through to 5.
            return (if ((value and -128) == 0) 1
            else if ((value and -16384) == 0) 2
            else if ((value and -2097152) == 0) 3
            else if ((value and -268435456) == 0) 4
            else 5)
        }

        @JvmStatic
        fun getDimensionPixelSizeOrNull(holder: VariantHolder, array: TypedArray, index: Int): Int? {
            // -1 serves as the "not set" default, so an attribute whose pixel size really is -1
            // also reads as null.
            val dimensionPixelSize = array.getDimensionPixelSize(index, -1)
            if (dimensionPixelSize != -1) {
                return dimensionPixelSize
            }
            return null
        }

        @JvmStatic
        fun utf8Length(sequence: CharSequence): Int {
            // Starts from one byte per char, then adds the extra bytes for non-ASCII chars.
            // Example: "aé€" has length 3; é adds 1 and € adds 2, giving 6.
            val length = sequence.length
            var asciiEnd = 0
            while (asciiEnd < length && sequence[asciiEnd].code < 128) {
                asciiEnd++
            }
            var index = asciiEnd
            var utf8Length = length
            while (true) {
                if (index >= length) {
                    break
                }
                val charAt = sequence[index]
                if (charAt.code < 2048) {
                    // (127 - code) ushr 31 is 1 only when code exceeds 127, so chars from 0x80 to
                    // 0x7FF add exactly one byte.
                    utf8Length += (127 - charAt.code) ushr 31
                    index++
                } else {
                    var extra = 0
                    while (index < length) {
                        val current = sequence[index]
                        if (current.code < 2048) {
                            extra += (127 - current.code) ushr 31
                        } else {
                            // A char from U+0800 upward adds 2. For a valid surrogate pair the low
                            // half is skipped: the two base bytes plus 2 give the pair's four
                            // bytes.
                            extra += 2
                            if (current in Character.MIN_SURROGATE..Character.MAX_SURROGATE) {
                                // codePointAt returns the surrogate itself when it is unpaired,
                                // which is below the supplementary range, so a lone surrogate is
                                // rejected here.
                                if (Character.codePointAt(sequence, index) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                                    throw IllegalArgumentException(
                                        "Unpaired surrogate at index $index"
                                    )
                                }
                                index++
                            }
                        }
                        index++
                    }
                    utf8Length += extra
                }
            }
            // A total too large for Int wraps below the char count. That case is reported with
            // 2^32 added back to show the real length.
            if (utf8Length >= length) {
                return utf8Length
            }
            throw IllegalArgumentException(
                java.lang.String.format(
                    "UTF-8 length does not fit in int: %s",
                    utf8Length + 4294967296L
                )
            )
        }
    }
}
