/*
 * An Activity that calls finish() in onCreate, right after the superclass call, so it shows no
 * content.
 */
package raltatix.ru.monica.autofill_ng;

import android.app.Activity;
import android.os.Bundle;

public final class AutofillInlinePlaceholderActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
    }
}
