package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The password list and password screens' state; MainActivity holds one for the whole graph. */
class PasswordViewModel(application: Application) : AndroidViewModel(application)
