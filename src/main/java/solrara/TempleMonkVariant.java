/*
 * The two monk variants; the id names the texture and saying keys, and the displayName goes into
 * the saying message.
 */
package solrara;

public enum TempleMonkVariant {
	SAFFRON("temple_monk_saffron", "Saffron Temple Monk"),
	LOTUS("temple_monk_lotus", "Lotus Temple Monk");

	public final String id;
	public final String displayName;

	TempleMonkVariant(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}
}
