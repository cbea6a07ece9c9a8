/*
 * GoogleCredentialStandIn: a stand-in for Google's credential provider (Google Play services signing
 * in a Google account on the device), which cannot run here. The app asks through the real
 * androidx.credentials library, which on Android 14+ hands the request to the system's
 * CredentialManager service; this Robolectric shadow of that service answers a request for a Google
 * ID token as Google's provider would: with a GoogleIdTokenCredential for the device's account,
 * whose ID token is a JWT (not signed: Google's keys are not here) with sub, email, name and exp, as
 * the stand-in auth server accepts at /connect/external/google. Any other request gets "no
 * credential". The account is set in email/name below.
 * Use it in tests with @Config(shadows = GoogleCredentialStandIn.class).
 */
package stubs.host;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executor;

@Implements(value = CredentialManager.class, minSdk = 34)
public class GoogleCredentialStandIn {
    /** The Google account signed in on the device. */
    public static String email = "google.user@example.org";
    public static String name = "Google User";

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request,
            CancellationSignal cancellationSignal, Executor executor,
            OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        boolean google = false;
        for (CredentialOption option : request.getCredentialOptions()) {
            google |= GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType());
        }
        if (!google) {
            executor.execute(() -> callback.onError(new GetCredentialException(
                    GetCredentialException.TYPE_NO_CREDENTIAL, "No credential for this request")));
            return;
        }
        Bundle data = new GoogleIdTokenCredential(email, idToken(), name, null, name, null, null).getData();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(
                new Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data))));
    }

    private static String idToken() {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload = "{\"sub\":\"google-" + email + "\",\"email\":\"" + email + "\",\"name\":\"" + name
                + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        return base64.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".standin";
    }
}
