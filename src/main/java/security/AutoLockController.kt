package security

import crypto2.SessionLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Session auto-lock as the screens see it: [lockEvents] emits each time an open session locks. */
class AutoLockController {

    val lockEvents: Flow<Unit> = flow {
        var wasOpen = false
        SessionLock.sessionState.collect { open ->
            if (wasOpen && !open) emit(Unit)
            wasOpen = open
        }
    }
}
