package weldevik.speedq.login;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import weldevik.speedq.AppTest;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void launcherOpensLoginWithItsTwoButtons() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("weldevik.speedq");
        ActivityController<Login> c = Robolectric.buildActivity(Login.class, launch).setup();
        Login login = c.get();
        Button signIn = login.findViewById(R.id.btnsignIn);
        Button create = login.findViewById(R.id.btnCreateAcc);
        assertTrue(signIn.isShown() && create.isShown());

        create.performClick();
        assertEquals(SignUp.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
