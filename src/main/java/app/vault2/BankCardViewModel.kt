package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The bank cards' state in the card wallet; MainActivity holds one for the whole graph. */
class BankCardViewModel(application: Application) : AndroidViewModel(application)
