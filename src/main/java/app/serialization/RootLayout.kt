package app.serialization

import android.content.Context
import android.widget.FrameLayout

class RootLayout(context: Context) : FrameLayout(context)
