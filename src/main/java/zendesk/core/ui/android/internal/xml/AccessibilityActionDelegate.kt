package zendesk.core.ui.android.internal.xml

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

internal class AccessibilityActionDelegate(val label: String, val mode: Int) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // Mode 0 exposes label as the name of the click action. Any other mode hands label to the role description
        // instead.
        when (mode) {
            0 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setRoleDescription(null)
                // Accessibility services read this label for the click action in place of a
                // generic one.
                info.addAction(AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label))
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.apply { setRoleDescription(label) }
            }
        }
    }
}
