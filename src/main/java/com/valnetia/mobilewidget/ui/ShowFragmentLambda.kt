/*
 * Replaces the content of R.id.fragment_container with the given screen fragment, under the given
 * tag, when invoked. reverseAnimation swaps the enter and exit animation pairs so the slide runs
 * the other way. addToBackStack records the transaction under the same tag so that back undoes it.
 */
package com.valnetia.mobilewidget.ui

import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import xyz.lorvaria.pay.R

internal class ShowFragmentLambda(private val host: MobileWidgetMainActivity, private val fragment: BaseScreenFragment<*>, private val tag: String, private val addToBackStack: Boolean, private val reverseAnimation: Boolean) : Function0<Unit> {
    override fun invoke() {
        val transaction = this.host.getSupportFragmentManager().beginTransaction()
        if (this.reverseAnimation) {
            transaction.setCustomAnimations(R.anim.valnetia_left_to_center_alpha, R.anim.valnetia_center_to_right_alpha, R.anim.valnetia_right_to_center_alpha, R.anim.valnetia_center_to_left_alpha)
        } else {
            transaction.setCustomAnimations(R.anim.valnetia_right_to_center_alpha, R.anim.valnetia_center_to_left_alpha, R.anim.valnetia_left_to_center_alpha, R.anim.valnetia_center_to_right_alpha)
        }
        if (this.addToBackStack) {
            transaction.addToBackStack(this.tag)
        }
        transaction.replace(R.id.fragment_container, this.fragment, this.tag)
        // commit() fails after state is saved; showFragmentWhenResumed runs this block only while
        // RESUMED.
        transaction.commit()
    }
}
