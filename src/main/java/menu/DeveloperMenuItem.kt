package menu

/**
 * An entry of the developer options menu, handed to DeveloperOptionsViewModel when chosen.
 */
interface DeveloperMenuItem
