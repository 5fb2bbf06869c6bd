/*
 * Builds the add-participants arguments on the account repository's dispatcher, then adds a new
 * AddParticipantsFragment over the activity's content view; being suspend, it must run in a
 * coroutine.
 */
package max

import android.os.Bundle
import com.cysadex.im.frontend.IMAddParticipantsActivity
import kotlinx.coroutines.withContext

suspend fun IMAddParticipantsActivity.showAddParticipantsFragment(){
    val accountRepository: AccountRepository by accountRepositoryLazy
    val dispatcher = accountRepository.dispatcher

    val args = withContext(dispatcher) {
        IMAddParticipantsActivity.buildArgs(this@showAddParticipantsFragment, Bundle())
    }
    addParticipantsFragment = AddParticipantsFragment().apply { arguments = args }

    supportFragmentManager.beginTransaction().apply {
        add(android.R.id.content, addParticipantsFragment, null)
        commit()
    }
}
