package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The trash screen's state; MainActivity holds one for the whole graph. */
class TrashViewModel(application: Application) : AndroidViewModel(application)
