/*
 * Checks the generated data binding layer in two ways. The first test looks up every layout that
 * the generated DataBinderMapper maps, inflates each one both by id and by binding a plain view,
 * and requires every view or nested-binding field of the result to be filled. The mapper's lookup
 * method has to be opened with setAccessible and is reached by reflection. The second test changes
 * a Cart's observable fields after binding and shows that CarItemBinding updates its views only
 * once the main looper runs the scheduled rebind.
 */
package com.elnodor.xrsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elnodor.xrsd.bean.Cart;
import com.elnodor.xrsd.databinding.CarItemBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Data binding runtime: every mapped layout gets its binding, and observables rebind their views. */
public class BindingTest extends AppTestBase {

    @Test
    public void everyMappedLayoutGetsItsBindingWithItsViews() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(a);
        FrameLayout parent = new FrameLayout(a);
        // the mapper's tag table names the layouts it maps
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Constructor<?> make = mapperClass.getDeclaredConstructor();
        // getLayoutId turns a tag such as layout/name_0 into a layout id, and returns 0 when that
        // layout has no binding.
        Method tagToId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        tagToId.setAccessible(true);
        Object mapper = make.newInstance();
        int bound = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            // The tag is built from the R field's name with the _0 suffix; a result of 0 marks a
            // plain layout, which is skipped.
            int mapped = (Integer) tagToId.invoke(mapper, "layout/" + f.getName() + "_0");
            if (mapped == 0) continue;
            // A mapped id must equal the R field's own id, and a failure reports the layout by
            // name.
            assertEquals(f.getName(), id, mapped);
            View plain = inflater.inflate(id, parent, false);
            // by id (as screens inflate) and by the root's tag (as bind of a plain view)
            ViewDataBinding byId = DataBindingUtil.inflate(inflater, id, parent, false);
            ViewDataBinding byTag = DataBindingUtil.bind(plain);
            assertNotNull(f.getName(), byId);
            assertNotNull(f.getName(), byTag);
            // Both routes must produce the same generated class for the layout.
            assertEquals(f.getName(), byId.getClass(), byTag.getClass());
            // Only instance fields whose type is a View or a nested binding are checked; static
            // fields and fields of any other type are skipped.
            for (Field v : byId.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(v.getModifiers())) continue;
                if (!View.class.isAssignableFrom(v.getType()) && !ViewDataBinding.class.isAssignableFrom(v.getType())) continue;
                v.setAccessible(true);
                assertNotNull(f.getName() + " " + byId.getClass().getSimpleName() + "." + v.getName(), v.get(byId));
            }
            bound++;
        }
        // The count pins the number of layouts that have a binding, so adding or removing such a
        // layout requires changing this number.
        assertEquals("layouts DataBinderMapper maps", 88, bound);
    }

    @Test
    public void changedObservableFieldShowsInItsView() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CarItemBinding b = CarItemBinding.inflate(LayoutInflater.from(a));
        Cart cart = new Cart();
        cart.title.set("Shop A");
        b.setItem(cart);
        // executePendingBindings applies the first binding at once, so the title can be read right
        // away without idling.
        b.executePendingBindings();
        assertEquals("Shop A", b.titleText.getText().toString());
        // The cart list sets the shop name and note after binding (CartViewModel): the rebind is posted.
        cart.title.set("Shop B");
        cart.note.set("满20元配送");
        cart.selected.set(false);
        // After the sets the binding is only marked pending; the views change when the scheduled
        // rebind runs on the main looper.
        assertTrue(b.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shop B", b.titleText.getText().toString());
        assertEquals("满20元配送", b.noteText.getText().toString());
        // With selected set to false the item's root layout becomes GONE, so this field controls
        // whether the whole row is shown.
        assertEquals(View.GONE, b.rootLayout.getVisibility());
    }
}
