/*
 * Checks the library's generated R class against the resource table. Each constant of every nested
 * resource type must resolve to an entry with that name and type, and exactly 29 constants must be
 * found.
 */
package com.veldania.juli;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
// Reads the resource table only; runs without the manifest's application class and its start-up.
public class RTest {

    @Test
    public void everyConstantNamesItsOwnResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // Style entry names contain dots, which appear as underscores in field names, so
                // the field name is converted back before comparing; for example, a field
                // Theme_Light is expected to match the entry Theme.Light.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                // The field's full name is used as the failure message, so a mismatch shows which
                // constant failed.
                assertEquals(field.toString(), name, res.getResourceEntryName(id));
                assertEquals(field.toString(), type.getSimpleName(), res.getResourceTypeName(id));
                checked++;
            }
        }
        // The fixed count makes any added or removed resource fail the test until the number is
        // updated.
        assertEquals(29, checked);
    }
}
