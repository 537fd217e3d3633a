package org.greenrobot.callscreenthemes.activity

import kotlinx.coroutines.CoroutineScope
import processor.ResultProcessor
import result.ResultHolder

internal class CallActivityCoroutine(private val holder: ResultHolder?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ResultProcessor.process(holder?.value)
}
