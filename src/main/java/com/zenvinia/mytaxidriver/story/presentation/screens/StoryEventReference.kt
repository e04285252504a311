/*
 * Wraps a receiver as a one-argument function that forwards each StoryContract.Intent to
 * StoryViewModel.onEventDispatch, along with reflection data for that method's name and signature;
 * the cast in invoke fails unless the receiver is a StoryViewModel.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.StoryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StoryEventReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    StoryViewModel::class.java,
    "onEventDispatch",
    "onEventDispatch(Lcom/zenvinia/mytaxidriver/story/presentation/contract/StoryContract\$Intent;)V",
    0
), Function1<StoryContract.Intent, Unit> {
    override fun invoke(p0: StoryContract.Intent) {
        (receiver as StoryViewModel).onEventDispatch(p0)
    }
}
