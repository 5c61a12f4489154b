package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dratador.desicca.R;
import com.dratador.desicca.WebActivity;

/** Hands out the app's services. */
public final class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private final PolicyNavigator policyNavigator = new PolicyNavigator();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public PolicyNavigator getPolicyNavigator() {
        return policyNavigator;
    }

    /**
     * Opens the user agreement and the privacy policy in WebActivity; their addresses are settings
     * in the app's resources.
     */
    public static final class PolicyNavigator {

        public void openUserAgreement(Context context) {
            open(context, R.string.user_agreement_url);
        }

        public void openPrivacyPolicy(Context context) {
            open(context, R.string.privacy_policy_url);
        }

        private void open(Context context, int urlId) {
            context.startActivity(new Intent(context, WebActivity.class)
                    .putExtra("url", context.getString(urlId)));
        }
    }
}
