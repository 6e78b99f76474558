/*
 * Nine guardian figures. Each has a statue id, a display name and a blessing name used in statue
 * messages, plus the status effect and amplifier its statue grants.
 */
package solrara;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_6880;

public enum GuardianWisdom {
    SHAKYAMUNI("shakyamuni_statue", "Shakyamuni", "earth-witness clarity", class_1294.field_5924, 0),
    MAITREYA("maitreya_statue", "Maitreya", "future readiness", class_1294.field_5904, 0),
    VAIROCANA("vairocana_statue", "Vairocana", "radiant understanding", class_1294.field_5925, 0),
    AMITABHA("amitabha_statue", "Amitabha", "boundless light", class_1294.field_5924, 1),
    AKSHOBHYA("akshobhya_statue", "Akshobhya", "unshakable resolve", class_1294.field_5907, 0),
    RATNASAMBHAVA("ratnasambhava_statue", "Ratnasambhava", "jewel generosity", class_1294.field_5898, 0),
    AMOGHASIDDHI("amoghasiddhi_statue", "Amoghasiddhi", "fearless action", class_1294.field_5917, 0),
    BHAISAJYAGURU("bhaisajyaguru_statue", "Bhaisajyaguru", "medicine-blue healing", class_1294.field_5924, 1),
    BUDAI("budai_statue", "Budai / Hotei", "joyful good fortune", class_1294.field_5926, 1);

    public final String id;
    public final String displayName;
    public final String blessingName;
    public final class_6880<class_1291> effect;
    public final int amplifier;

    GuardianWisdom(String id, String displayName, String blessingName, class_6880<class_1291> effect, int amplifier) {
        this.id = id;
        this.displayName = displayName;
        this.blessingName = blessingName;
        this.effect = effect;
        this.amplifier = amplifier;
    }
}
