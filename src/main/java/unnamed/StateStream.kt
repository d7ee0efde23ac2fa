package unnamed

import kotlinx.coroutines.flow.StateFlow
import tv.evrodor.kartinatv.account.dto.Account

/** The cached account as PlayerViewModel.state gives it to the account info screen: null until loaded. */
class StateStream(flow: StateFlow<Account?>) : StateFlow<Account?> by flow
