/*
 * Opens the model record number page through its Mine tab entry, building the activity from the
 * intent the click started, and checks that the page shows the record number string.
 */
package com.prisavia.shimeji.module.modelnumber;

import static org.junit.Assert.assertNotNull;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.mine.MineTabSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The model record number page opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ModelRecordNumberTest extends MineTabSupport {

    @Test
    public void theRecordNumberPageShowsTheNumber() {
        MainActivity main = openMine();
        ModelRecordNumberActivity page = Robolectric.buildActivity(ModelRecordNumberActivity.class,
                clickEntry(main, R.string.mine_fun_model_record_number)).setup().get();
        // findText gives null when no view shows the text, so assertNotNull is the whole check.
        assertNotNull(findText(page.getWindow().getDecorView(), page.getString(R.string.model_record_number)));
    }
}
