// Stand-in for Minecraft's LookControl: remembers the point a mob looks at.
package net.minecraft;

public class LookControl {
    private class_243 lookAt;

    public void method_20248(double x, double y, double z) {
        this.lookAt = new class_243(x, y, z);
    }
}
