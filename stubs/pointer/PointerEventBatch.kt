// Stand-in for the UI library's internal pointer event: the changes by pointer id and the event they came from.
package pointer

import collection.LongSparseMap
import com.google.android.gms.internal.clearcut.c_2

class PointerEventBatch(val changes: LongSparseMap, val event: c_2)
