package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The sync state of the main screen; MainActivity holds one for the whole graph. */
class SyncViewModel(application: Application) : AndroidViewModel(application)
