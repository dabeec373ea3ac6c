package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The on-hold step after the investment questionnaire. */
@Parcelize
object QuestionnaireCoolOffStep : ParcelableBase()
