/*
 * Checks under Robolectric that every id constant in R's drawable and string classes names a
 * resource whose entry name, type and package match, and that the resource loads. The helper
 * asserts the field count, so adding or removing a resource fails both tests until that count
 * changes.
 */
package android.support.v7.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /** The id fields of a class of R, less the field that Robolectric adds to each class it loads. */
    private static List<Field> ids(Class<?> type, int count) {
        List<Field> ids = new ArrayList<>();
        for (Field field : type.getFields()) {
            if (!field.isSynthetic()) {
                ids.add(field);
            }
        }
        // A count mismatch fails here, before any field is checked.
        assertEquals(count, ids.size());
        return ids;
    }

    private void assertNamesItsResource(Field field, String type) throws IllegalAccessException {
        // The ids are static, so no instance is passed.
        int id = field.getInt(null);
        assertEquals(field.getName(), resources.getResourceEntryName(id));
        // The field name is each assertion's message, so a failure names the id at fault.
        assertEquals(field.getName(), type, resources.getResourceTypeName(id));
        assertEquals(field.getName(), "android.support.v7.e", resources.getResourcePackageName(id));
    }

    @Test
    public void eachDrawableIdNamesItsDrawable() throws IllegalAccessException {
        for (Field field : ids(R.drawable.class, 245)) {
            assertNamesItsResource(field, "drawable");
            // A null theme loads the drawable with no theme attributes applied.
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void eachStringIdNamesItsString() throws IllegalAccessException {
        for (Field field : ids(R.string.class, 48)) {
            assertNamesItsResource(field, "string");
            // Requires real text, not just a resolvable id.
            assertFalse(field.getName(), resources.getString(field.getInt(null)).isEmpty());
        }
    }
}
