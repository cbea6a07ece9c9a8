/*
 * Encrypts and decrypts strings with AES-GCM keys kept in the Android Keystore under a
 * caller-chosen alias. encryptData creates the alias's key and packs the IV and ciphertext into
 * one string. decryptData splits that string and reads the same alias's key back, so an alias must
 * be encrypted to before it can be decrypted.
 */
package com.garrebex.core.storage.datastore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class SecurityUtil {
    /**
     * Provider name, used both to open the store and to create keys inside it.
     */
    private val provider = "AndroidKeyStore"

    private val charset: Charset by lazy { Charset.forName("UTF-8") }

    /**
     * Loaded with null because the Android Keystore needs no stream or password.
     */
    private val keyStore: KeyStore by lazy { KeyStore.getInstance(provider).apply { load(null) } }

    private val keyGenerator: KeyGenerator by lazy { KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, provider) }

    /**
     * Every call makes a new key under the alias, replacing any earlier key the alias held.
     */
    private fun generateSecretKey(keyAlias: String): SecretKey {
        return keyGenerator.apply {
            val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            init(
                KeyGenParameterSpec.Builder(keyAlias, purposes)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
        }.generateKey()
    }

    private fun getSecretKey(keyAlias: String): SecretKey {
        // A missing alias makes getEntry return null, and this cast then throws.
        val nullable = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
        return nullable.secretKey
    }

    fun decryptData(keyAlias: String, encryptedData: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Stored as "<iv>||<ciphertext>", both Base64-encoded
        val encodedData = encryptedData.split("||")

        cipher.init(
            Cipher.DECRYPT_MODE,
            getSecretKey(keyAlias),
            GCMParameterSpec(128, Base64.decode(encodedData[0], Base64.DEFAULT))
        )

        // The 128-bit GCM tag is checked here, and doFinal throws if the data or IV was altered.
        val decryptedData: ByteArray = cipher.doFinal(
            Base64.decode(
                encodedData[1],
                Base64.DEFAULT
            )
        )
        return String(decryptedData, charset)
    }

    fun encryptData(keyAlias: String, text: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the cipher creates one; it is read back below through cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, generateSecretKey(keyAlias))
        val encodedBytes = cipher.doFinal(text.toByteArray(charset))

        val iv = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
        val secretKey = Base64.encodeToString(encodedBytes, Base64.DEFAULT)

        // Base64 output never contains '|', so the split in decryptData yields exactly the IV and
        // the ciphertext.
        return "$iv||$secretKey"
    }
}
