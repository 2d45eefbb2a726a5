package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The billing address screens' state, beside the bank cards and documents of the card wallet. */
class BillingAddressViewModel(application: Application) : AndroidViewModel(application)
