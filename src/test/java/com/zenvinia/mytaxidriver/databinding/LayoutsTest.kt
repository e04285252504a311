/*
 * Inflates every generated view-binding class in the light and the dark app theme, and checks that
 * each enabled, non-blank TextView contrasts enough with what lies behind it. The binding classes
 * are found by listing the directory that holds the compiled ContentMainBinding, and each is
 * inflated through its static inflate(LayoutInflater) by reflection. The backdrop of a text is the
 * nearest opaque solid colour among the view and its ancestors, or else the theme's
 * colorBackground. Inflation errors and low contrasts are gathered as faults, so one run reports
 * them all.
 */
package com.zenvinia.mytaxidriver.databinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.zenvinia.mytaxidriver.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /** Each binding class inflates its layout and binds its views, with readable text, in the light and the dark theme. */
    @Test
    fun everyBindingInflatesAndBindsInBothThemes() {
        // The compiled classes must lie in a directory, because the resource URI is turned into a
        // File whose siblings are listed.
        val dir = File(javaClass.classLoader!!.getResource("com/zenvinia/mytaxidriver/databinding/ContentMainBinding.class").toURI()).parentFile
        // LayoutAlertInfoBinding, the one data-binding class, takes the mapper that the data-binding compiler writes; no screen uses it.
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("com.zenvinia.mytaxidriver.databinding." + it.removeSuffix(".class")) }
            .filter { !ViewDataBinding::class.java.isAssignableFrom(it) }
        val faults = mutableListOf<String>()
        for (theme in listOf(R.style.Theme_Driver_Light, R.style.Theme_Driver_Dark)) {
            // An AppCompat activity of the theme inflates, as the app's screens do; the fragments that layouts hold stand aside.
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme is set before setup creates the activity, so its layout inflater resolves
            // attributes from that theme.
            val context = controller.get().apply { setTheme(theme) }
            context.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                // Every fragment a layout declares becomes a plain Fragment with a stock list-item
                // layout, so the fragment's own code never runs.
                override fun instantiate(classLoader: ClassLoader, className: String) = Fragment(android.R.layout.simple_list_item_1)
            }
            controller.setup()
            val background = TypedValue().also { context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
            for (binding in bindings) {
                val root = try {
                    (binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, context.layoutInflater) as ViewBinding).root
                } catch (e: Exception) {
                    // The deepest cause is kept, since reflection wraps the inflation error in an
                    // InvocationTargetException.
                    faults += "${binding.simpleName}: ${generateSequence(e as Throwable) { it.cause }.last()}"
                    continue
                }
                for (text in textViews(root)) {
                    val behind = generateSequence(text as View) { it.parent as? View }.firstNotNullOfOrNull(::colour) ?: background
                    // The text colour is composited over the backdrop first, so a translucent text
                    // counts at the colour it shows; black on white gives 21, equal colours give
                    // 1, and anything under 3 is a fault.
                    val contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(text.currentTextColor, behind), behind)
                    if (contrast < 3) faults += "${binding.simpleName}: ${context.resources.getResourceEntryName(theme)} ${text.text} (contrast ${"%.1f".format(contrast)})"
                }
            }
        }
        // Comparing with the empty string makes the failure message list every fault.
        assertEquals("", faults.joinToString("\n"))
    }

    /**
     * Disabled TextViews are left out, and the walk does not check visibility, so hidden views are
     * checked too.
     */
    private fun textViews(v: View): List<TextView> =
        (if (v is TextView && v.isEnabled && v.text.isNotBlank()) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textViews(g.getChildAt(it)) } } ?: emptyList())

    /** The solid colour the view paints behind its content, if it has one. */
    private fun colour(v: View): Int? = when (val d = v.background) {
        is ColorDrawable -> d.color
        is GradientDrawable -> d.color?.defaultColor
        else -> if (v is MaterialButton) v.backgroundTintList?.getColorForState(v.drawableState, 0) else (d as? MaterialShapeDrawable)?.fillColor?.defaultColor
    }?.takeIf { Color.alpha(it) == 255 }
}
