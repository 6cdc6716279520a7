/*
 * Checks every layout listed in the data-binding mapper. It reads the mapper's private layout-id
 * table by reflection and gets a binding for each layout: activity_main reuses the launched
 * MainActivity's own binding, and the others are inflated into a throwaway FrameLayout. For each
 * binding it checks that the class name matches the layout name and that every public view field
 * is set.
 */
package com.zenneza.diyemoji.emojisticker.rules

import android.util.SparseIntArray
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.DataBinderMapperImpl
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    // Every layout of the mapper inflates through DataBindingUtil into its *BindingImpl with all views bound.
    @Test
    fun everyLayoutBinds() {
        val main = AppRobot.launch(MainActivity::class.java)
        // The field is private and static, so it is made accessible and read with a null receiver;
        // its keys are layout resource ids.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // The count fixes the set of bound layouts, so adding or removing a data-binding layout
        // means changing this number.
        assertEquals(40, lookup.size())
        for (i in 0 until lookup.size()) {
            val id = lookup.keyAt(i)
            val name = main.resources.getResourceEntryName(id)
            // activity_main is the launched activity's own content; fragment_my_creation's <fragment> joins the same activity
            val b: ViewDataBinding = if (id == R.layout.activity_main) main.mDataBinding
            else DataBindingUtil.inflate(main.layoutInflater, id, FrameLayout(main), false)
            // For example, "fragment_my_creation" splits into fragment, my and creation, which are
            // capitalized and joined into "FragmentMyCreationBindingImpl".
            val cls = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
            assertEquals(name, cls, b.javaClass.simpleName)
            // The public view fields live on the binding's superclass, not on the Impl, so those
            // fields are read and each must be non-null after inflation.
            b.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                .forEach { assertNotNull("$name.${it.name}", it.get(b)) }
        }
    }
}
