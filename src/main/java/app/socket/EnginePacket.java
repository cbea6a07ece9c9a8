package app.socket;

public class EnginePacket {
	public String type;
	/**
	 * data may be null, a String or a byte[]; PacketCodec checks for byte[] when encoding.
	 */
	public Object data;

	/**
	 * Creates a packet instance
	 */
	public EnginePacket(String type) {
		this(type, null);
	}

	/**
	 * Creates a packet as type with data
	 */
	public EnginePacket(String type, Object data) {
		this.type = type;
		this.data = data;
	}
}
