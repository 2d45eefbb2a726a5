package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The local KeePass databases' state (kdbx files the app opens beside its own vault). */
class LocalKeePassViewModel(application: Application) : AndroidViewModel(application)
