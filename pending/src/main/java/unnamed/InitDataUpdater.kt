package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Обновляет данные инициализации в потокобезопасном режиме, пока приложение
 * не закончило обрабатывать результаты инициализации.
 */
class InitDataUpdater(
    private val initializerMutex: Mutex,
    private val initializerState: InitializerState,
    private val initDataHolder: InitDataHolder,
    private val initDataChanged: InitDataListener
) {
    /**
     * Обновляет данные инициализации [InitData].
     * Если [updater] вернул другие данные, слушатель получает их до сохранения.
     * После завершения инициализации бросает [IllegalStateException].
     */
    suspend fun updateData(updater: suspend (InitData) -> InitData): InitData {
        // The mutex makes the initialized check and the update one step, so no update can land
        // after initialization completes.
        return initializerMutex.withLock {
            if (initializerState.isInitialized) {
                throw IllegalStateException("InitializerApi.updateData should not be " +
                        "called after initialization is complete.")
            }

            val newData = updater(initDataHolder.data)
            // Equal data skips both the listener and the store; the listener gets false and sees
            // the new data before the holder does.
            if (newData != initDataHolder.data) {
                initDataChanged.onInitDataChanged(newData, false)
                initDataHolder.data = newData
            }
            initDataHolder.data
        }
    }
}
