package raltatix.ru.monica.autofill_ng

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AutofillPreferences {
  public class VisibleFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(VisibleFlowCollector(collector))

    public class VisibleFlowCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(value.get<Boolean>(AutofillPreferences_visible) ?: true)
      }
    }
  }

  public class AutoFillFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(AutoFillFlowCollector(collector))

    public class AutoFillFlowCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(value.get<Boolean>(AutofillPreferences_autofill) ?: true)
      }
    }
  }

  public class FieldSetFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>): Unit = upstream.collect(FieldSetFlowCollector(collector))

    public class FieldSetFlowCollector(
      private val collector: FlowCollector<Set<String>>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(value.get<Set<String>>(AutofillPreferences_fieldSet) ?: emptySet<String>())
      }
    }
  }

  private class MergeEntriesSuspend(
    private val dropBuried: Boolean,
    private val autofillPreferences: AutofillPreferences,
    private val setOfEntry: List<SavedEntry>,
  ) {
    public suspend fun invokeWith(editor: MutablePreferences) {
      val entries = mutableMapOf<String, SavedEntry>()
      // With dropBuried the stored entries are not loaded, so the result is built from setOfEntry
      // alone and replaces what was stored.
      if (!dropBuried) {
        val strings = editor.get<Set<String>>(AutofillPreferences_entryIds) ?: emptySet<String>()
        var loaded = emptyList<SavedEntry>()
        for (item in strings) {
          // Stored items that loadEntry returns null for are skipped, so they are lost on the next
          // write. Later items with the same name overwrite earlier ones.
          val entry = autofillPreferences.loadEntry(item) ?: continue
          loaded = loaded + entry
        }
        for (entry in loaded) {
          entries[entry.name] = entry
        }
      }
      for (fresh in setOfEntry) {
        val old = entries[fresh.name]
        var merged = fresh
        // The higher-scored entry wins; missing label/text come from the other one, tags are united.
        if (old != null) {
          // On a tie the fresh entry wins. Either way, tags from both are kept without duplicates.
          if (fresh.score >= old.score) {
            merged = fresh.copy(label = fresh.label ?: old.label,
                text = fresh.text ?: old.text, tags = (fresh.tags + old.tags).distinct())
          } else {
            val label = old.label ?: fresh.label
            val text = old.text ?: fresh.text
            merged = old.copy(label = label, text = text, tags =
                (old.tags + fresh.tags).distinct())
          }
        }
        entries[fresh.name] = merged
      }
      // Sorts by score, highest first, and keeps only the top 256, so the lowest-scored entries
      // are dropped once the limit is passed. Ties keep no set order.
      val next = entries.values.sortedWith(ByScoreComparator()).take(256)
      editor.set<Set<String>>(AutofillPreferences_entryNames, next.map { it.name }.toSet())
      // Written as sets, so identical serialized entries collapse into one.
      editor.set<Set<String>>(AutofillPreferences_entryIds,
          next.map { autofillPreferences.serializeEntry(it) }.toSet())
    }

    public class ByScoreComparator : Comparator<SavedEntry> {
      override fun compare(original: SavedEntry?, target: SavedEntry?): Int = compareValues(target?.score, original?.score)
    }
  }

  private class SaveCredentialSuspend(
    private val collectedText: String,
    private val timestamp: Long,
    private val serializeEntryId: Long,
  ) {
    public suspend fun invokeWith(editor: MutablePreferences) {
      val existingName = editor.get<String>(AutofillPreferences_currentName)
      val existingStamp = editor.get<Long>(AutofillPreferences_current)
      editor.set<String>(AutofillPreferences_currentName, collectedText)
      // Saving the same name again keeps the earlier stamp, so this records when that name first
      // became current. A new name, or a missing stamp, takes the given timestamp.
      editor.set<Long>(AutofillPreferences_current,
          (if (existingName == collectedText) existingStamp ?: timestamp else timestamp))
      editor.set<Boolean>(AutofillPreferences_active, true)
      editor.set<String>(AutofillPreferences_lastName, collectedText)
      editor.set<Long>(AutofillPreferences_lastPeriod, serializeEntryId)
      editor.set<Long>(AutofillPreferences_startedAt, timestamp)
      editor.set<String>(AutofillPreferences_name, collectedText)
      // Each save resets the count to 0.
      editor.set<Int>(AutofillPreferences_count, 0)
      editor.set<Long>(AutofillPreferences_lastUpdated, timestamp)
    }
  }

  private object SetDefaultsSuspend {
    public suspend fun invokeWith(it: MutablePreferences) {
      // Removing the key, rather than storing a value, makes FieldSetFlow emit the empty default.
      it.remove(AutofillPreferences_fieldSet)
    }
  }

  public class ThrottledFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(BoolSettingCollectorFalseDefaultD(collector))
  }

  public class ReadyFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(ReadyFlowCollector(collector))

    public class ReadyFlowCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(value.get<Boolean>(AutofillPreferences_ready) ?: true)
      }
    }
  }

  public class IgnoredSetFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>): Unit = upstream.collect(IgnoredSetFlowCollector(collector))

    public class IgnoredSetFlowCollector(
      private val collector: FlowCollector<Set<String>>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(
                value.get<Set<String>>(AutofillPreferences_ignoredSet) ?: defaultIgnoredSet())
      }
    }
  }

  public class EnabledFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(EnabledFlowCollector(collector))

    public class EnabledFlowCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        // Unlike visible, autofill and ready, which default to true, this defaults to false.
        _collector.emit(value.get<Boolean>(AutofillPreferences_enable) ?: false)
      }
    }
  }
}
