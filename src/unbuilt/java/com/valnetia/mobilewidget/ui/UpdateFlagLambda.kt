/*
 * Performs one action on MainViewModel per call, chosen by caseIndex.
 */
package com.valnetia.mobilewidget.ui

import com.valnetia.mobilewidget.usecase.UseCaseTask

internal class UpdateFlagLambda(private val viewModel: MainViewModel, private val caseIndex: Int) {
    suspend operator fun invoke() {
        // Only index 0 sends the refresh flag; every other value runs the action use case.
        when (caseIndex) {
            0 -> viewModel.refreshChannel.send(true)
            else -> {
                val useCase = viewModel.actionUseCase
                useCase.s(UseCaseTask(useCase, null, 3))
            }
        }
    }
}
