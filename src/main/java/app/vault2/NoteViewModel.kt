package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The notes' state; MainActivity holds one for the whole graph. */
class NoteViewModel(application: Application) : AndroidViewModel(application)
