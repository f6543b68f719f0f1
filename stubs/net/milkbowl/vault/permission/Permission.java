// Vault API stand-in
package net.milkbowl.vault.permission;
public interface Permission
{
	boolean playerHas(String world, String player, String permission);
}
