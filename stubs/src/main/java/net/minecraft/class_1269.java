// Stand-in for Minecraft's ActionResult (class_1269): the outcome of using an item, block or entity.
package net.minecraft;

public enum class_1269 {
    field_5811,
    field_5812,
    field_5814,
    field_21466
}
