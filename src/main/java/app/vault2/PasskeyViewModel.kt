package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The passkey list, detail and binding screens' state. */
class PasskeyViewModel(application: Application) : AndroidViewModel(application)
