package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The documents' state in the card wallet; MainActivity holds one for the whole graph. */
class DocumentViewModel(application: Application) : AndroidViewModel(application)
