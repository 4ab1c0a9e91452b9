/*
 * Message that holds one mutable hide flag, which is false unless given.
 */
package fenrelio.ifasocial.data.model.messages

class HideMessage (var isHide: Boolean = false )
