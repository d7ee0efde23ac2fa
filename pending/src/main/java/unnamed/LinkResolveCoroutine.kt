/*
 * Resolves a link through the repository client, either from typed or saved link text, or as a
 * protected link opened with a password from shared preferences.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Whitespace-only input also falls back to the saved link.
 */
suspend fun resolveLinkByRepository(
    it: AccountInfo,
    repository: Repository
) =
    (it.input.link.text.takeIf { !it.isBlank() } ?: it.saved.current.link.text)
        .let { link -> repository.client.resolveLink(link) }


suspend fun resolveLinkByPassword(
    it: AccountInfo,
    repository: Repository
) =
    (it.input.protectedLink.text.takeIf { it.isNotEmpty() } ?: throw Exception("Неверная ссылка"))
        .let {repository
            .client
            .openProtectedLink(
                it,
                (Injector.preferences.get(AppUtils.getContext()) as SharedPreferences)
                    .getString("protectedPass", "")!!
            )}
