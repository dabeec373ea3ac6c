/*
 * Dispatches on caseId to collect one source for an AbstractQuoteFragment: case 0 takes the event
 * holder's events, cases 1 to 3 take the error, state and not-found streams, and the rest watch
 * the primary, secondary and tertiary inputs. Each input is watched twice, once in user-input mode
 * and once in system-input mode. collect suspends while the chosen flow is collected, so watching
 * several sources at once needs one coroutine per case.
 */
package com.valnetia.mobilewidget.ui.quote

import com.valnetia.mobilewidget.core.ChannelCollector
import com.valnetia.mobilewidget.core.ui.ObserverMode
import kotlinx.coroutines.flow.E
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.s

/**
 * Collects one of the screen's view model flows; [caseId] selects which one.
 */
class QuoteEventCollector(
    private val caseId: Int,
    private val screen: AbstractQuoteFragment
) {

    suspend fun collect() {
        when (caseId) {
            0 -> screen.quoteViewModel().eventHolder.events.collect(FragmentEventCollector(screen, 6))
            1 -> screen.quoteViewModel().errorEvents.E().collect(ErrorCollector(screen))
            2 -> screen.quoteViewModel().stateEvents.E().collect(StateCollector(screen))
            3 -> screen.quoteViewModel().notFoundEvents.E().collect(NotFoundCollector(screen))
            // FragmentEventCollector indices pair inputs and modes: 0 and 1 are primary user and
            // system, 2 and 3 secondary, 4 and 5 tertiary, and 6 is the event holder case. The
            // user-input cases 4, 6 and 8 apply s(1) before collecting, and the system-input cases
            // do not.
            4 -> flow(
                ChannelCollector(screen.quoteViewModel().primaryInput, ObserverMode.ONLY_USER_INPUT, null)
            ).s(1).collect(
                FragmentEventCollector(screen, 0)
            )
            5 -> flow(
                ChannelCollector(screen.quoteViewModel().primaryInput, ObserverMode.ONLY_SYSTEM_INPUT, null)
            ).collect(
                FragmentEventCollector(screen, 1)
            )
            6 -> flow(
                ChannelCollector(screen.quoteViewModel().secondaryInput, ObserverMode.ONLY_USER_INPUT, null)
            ).s(1).collect(
                FragmentEventCollector(screen, 2)
            )
            7 -> flow(
                ChannelCollector(screen.quoteViewModel().secondaryInput, ObserverMode.ONLY_SYSTEM_INPUT, null)
            ).collect(
                FragmentEventCollector(screen, 3)
            )
            // Any caseId above 8, or negative, falls through to the else branch, which collects
            // tertiary system input.
            8 -> flow(
                ChannelCollector(screen.quoteViewModel().tertiaryInput, ObserverMode.ONLY_USER_INPUT, null)
            ).s(1).collect(
                FragmentEventCollector(screen, 4)
            )
            else -> flow(
                ChannelCollector(screen.quoteViewModel().tertiaryInput, ObserverMode.ONLY_SYSTEM_INPUT, null)
            ).collect(
                FragmentEventCollector(screen, 5)
            )
        }
    }
}
