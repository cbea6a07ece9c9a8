// Stand-in for the Crisp chat SDK's ChatActivity (not served here): an empty screen, as there is no
// chat service to reach.
package im.crisp.client

import androidx.appcompat.app.AppCompatActivity

class ChatActivity : AppCompatActivity()
