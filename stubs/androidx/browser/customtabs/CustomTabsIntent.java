// Stand-in for androidx.browser.customtabs.CustomTabsIntent (androidx.browser is not served here): the
// members the widget calls. launchUrl opens the link in the browser through a plain VIEW intent.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        public CustomTabsIntent build() {
            // The library's build also puts custom-tab extras on the intent; this one adds none.
            return new CustomTabsIntent();
        }
    }
}
