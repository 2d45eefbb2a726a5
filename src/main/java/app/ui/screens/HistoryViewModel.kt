package app.ui.screens

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The history screens' state; MainActivity holds one for the whole graph. */
class HistoryViewModel(application: Application) : AndroidViewModel(application)
