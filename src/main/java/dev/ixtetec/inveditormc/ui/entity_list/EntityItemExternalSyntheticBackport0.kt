package dev.ixtetec.inveditormc.ui.entity_list
