/*
 * Launches TransferVacanciesActivity after signing in, against the local test server, with an
 * Intent holding a TransferPrefModel for one school and post, the view-details flag and preference
 * number 2. Only the school and post ids change between tests: post "1" at school "30337" is
 * expected to have one applicant, and post "2" none. Each test waits for the asynchronous load
 * before checking either the applicant row and header or the empty text.
 */
package pk.gov.valletia.sis.views.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.models.TransferPrefModel;

/** The applicants waiting for a preference, as the open transfer application shows its details. */
@RunWith(RobolectricTestRunner.class)
public class TransferVacanciesActivityTest {

    @Before
    public void signIn() throws Exception {
        TestSupport.signedInSchool();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.finishTest();
    }

    private TransferVacanciesActivity open(String schoolId, String postId) {
        TransferPrefModel pref = new TransferPrefModel();
        pref.setSchoolId(schoolId);
        pref.setPostId(postId);
        pref.setPostName("SST (English)");
        pref.setSchoolName("Govt. Girls High School");
        pref.setSchoolEmisCode("37330337");
        // Putting the model in the Intent requires TransferPrefModel to be Parcelable or
        // Serializable; preference number 2 is what the header check below expects.
        Intent intent = new Intent().putExtra(TransferVacanciesActivity.KEY_SELECTED_PREF, pref)
                .putExtra(TransferVacanciesActivity.KEY_IS_VIEW_DETAILS, true)
                .putExtra(TransferVacanciesActivity.KEY_PREFERENCE_NUMBER, 2);
        return Robolectric.buildActivity(TransferVacanciesActivity.class, intent).setup().get();
    }

    @Test
    public void showsApplicantsForThePreference() throws Exception {
        TransferVacanciesActivity activity = open("30337", "1");
        RecyclerView list = activity.findViewById(R.id.post_content_recycler_view);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);

        // Checking the adapter count, not only the visible children, proves the post has exactly
        // one applicant.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.applicant_name_view);
        assertTrue(name.getText().toString().contains("Nadia Perveen"));
        // Each claim is expected as a name with its number in parentheses, joined by commas after
        // "Claims: ".
        assertEquals("Claims: Widow (5), Compassionate (5)",
                ((TextView) list.getChildAt(0).findViewById(R.id.applicant_claims_view)).getText().toString());
        // Only the start is compared, so the header may carry more text after the number.
        assertTrue(((TextView) activity.findViewById(R.id.pref_number_text_view)).getText().toString().startsWith("Preference # 2"));
    }

    @Test
    public void postWithoutApplicantsShowsEmptyText() throws Exception {
        TransferVacanciesActivity activity = open("30337", "2");
        TextView empty = activity.findViewById(R.id.empty_list_text_view);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // An empty result hides the list as well as showing the text.
        assertEquals(View.GONE, activity.findViewById(R.id.post_content_recycler_view).getVisibility());
    }
}
