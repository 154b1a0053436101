/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_release
 * (kotlinx.android.synthetic.main.activity_release): only the views the app uses, written from its callers.
 */
package kotlinx.android.synthetic.main.activity_release

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pririren.tianyuweishi.R

/**
 * Each property looks the view up again on every read and throws when it is absent, unlike Kotlin
 * Android Extensions, which caches found views.
 */
val Activity.et_content: EditText
    get() = findViewById<EditText>(R.id.et_content)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv)!!

val Activity.tv_submit: TextView
    get() = findViewById<TextView>(R.id.tv_submit)!!

val Activity.btnLeft: ImageView
    get() = findViewById<ImageView>(R.id.btnLeft)!!
