package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The authenticator's state; MainActivity holds one for the whole graph. */
class TotpViewModel(application: Application) : AndroidViewModel(application)
