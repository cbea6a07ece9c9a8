// Stand-in for the Crisp chat SDK's SessionEvent (not served here): a named, coloured event with
// typed data.
package im.crisp.client.data

class SessionEvent(val name: String, val color: Color) {
    enum class Color { BLACK, BLUE, BROWN, GREEN, GREY, ORANGE, PINK, PURPLE, RED, YELLOW }

    val data = mutableMapOf<String, Any>()

    fun setString(key: String, value: String) { data[key] = value }

    fun setInt(key: String, value: Int) { data[key] = value }

    fun setBool(key: String, value: Boolean) { data[key] = value }
}
